package app.home.mileage

/**
 * The confirm of the order sheet's customs code agreement dialog goes to the personal customs
 * code section like the other customs code dialogs.
 */
typealias MappingFunction = app.callbacks3.OrderEventHandler3
