package ai.x.grok.main

/** The launcher Activity (its bootstrap comes with the root navigation). */
class GrokActivity : android.app.Activity()
