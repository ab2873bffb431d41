package launch

/** What the first screens are chosen in: the session state the root was started with. */
class LaunchContext(val config: W.j_2)
