package security

import app.applog.AppLogInstance

/** Ties the device-risk session to an AppLog instance, made once by its init. */
class SecurityBinder(val instance: AppLogInstance)
