package pbsplash

/** The payback splash's view model, under the package its fragment names. */
typealias PbSplashViewModel = app.session2.SessionController
