package app.attendance2
