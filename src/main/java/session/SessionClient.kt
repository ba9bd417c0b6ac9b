package session

import app.config3.PageTracker

/** The session client of an AppLog instance, over its page tracker. */
class SessionClient(val pageTracker: PageTracker)
