package app.params

/** What the app hands to an AppLog instance's init. */
typealias AppParams = app.applog.Logging.InitConfig

/** What an AppLog instance offers the parts it builds. */
typealias ConfigSource = app.applog.Logging.InstanceContext
