// Stand-ins for a processing stage and its runner under invented names: the runner applies its function to the stage.
package pipeline

interface Stage

class StageRunner(val stage: Stage, val function: (Any?, Any?) -> Any?)
