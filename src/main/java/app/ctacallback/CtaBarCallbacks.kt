package app.ctacallback

import app.action.ClickAction

/** What the CTA bar's button does. */
class CtaBarCallbacks(@JvmField val onClick: ClickAction)
