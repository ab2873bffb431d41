// Stand-in for the lifecycle-compose pause effect's result under an invented name: nothing to undo on pause.
package effects

class PauseEffectResult
