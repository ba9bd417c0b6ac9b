package app.params

/** What the app hands to an AppLog instance's init. */
typealias AppParams = app.config3.Logging.InitConfig

/** What an AppLog instance offers the parts it builds. */
typealias ConfigSource = app.config3.Logging.InstanceContext
