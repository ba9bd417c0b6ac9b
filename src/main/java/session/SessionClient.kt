package session

import app.applog.PageTracker

/** The session client of an AppLog instance, over its page tracker. */
class SessionClient(val pageTracker: PageTracker)
