/*
 * Builds a voice room for the controller, using audio options derived from a handler made from the
 * context and the application context for the room itself. Several flows taken from the room and
 * from controller state are handed to collectors bound to the controller's scope. A connection
 * task is then passed along with that scope, and a broadcast receiver is registered for the close,
 * mute and unmute actions. Finally the room is returned.
 */
package app.voice

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.j2_2
import controls.VoiceControlReceiver
import flowops.ControllerFlowTransform
import flowops.RoomFlowOperation
import flowops.RoomFlowTransform
import logging.LogRegistry
import logging.LogSeverity
import roomflows.RoomFlowSelector
import stateflows.StateFlowSelector

/**
 * Holds only the controller; start reads the context, connector, audio router, service launcher,
 * state holder, session flag and scope from it through the with block.
 */
class VoiceSessionStarter internal constructor(private val controller: DefaultGrokVoiceController) {
    /**
     * Creates the room, connects its flows to the controller's scope and registers the
     * receiver for the voice control actions.
     */
    internal suspend fun start(): Ge.K0_2 {
        val controller = controller
        with(controller) {
            val audioHandler = Be.k_2(context)
            // The handler's a() is called before its options are derived, and those options feed
            // the overrides the room is built with.
            audioHandler.a()
            val audioOptions = Ae.a_2(audioHandler)
            val overrides = Ae.d_2(connector, audioOptions = audioOptions)

            val roomOptions = Ae.e_2()

            val appContext = context.applicationContext
            // A context whose application context is not an Application only produces a warning;
            // the room is still built from that context.
            if (appContext !is Application) {
                if (Ue.j_2.WARN >= Ue.i_2.a && Ch.d_2.d() > 0) {
                    Ch.d_2.f(null, "Application context was not found, this may cause memory leaks.")
                }
            }

            val room = Ce.e_2.a(Ce.e_2.b(), appContext, overrides).a().a(appContext)
            // Room options are applied right after creation, before any flow is selected from the
            // room.
            room.u(roomOptions)

            val firstRoomFlow = O3.f_2.G0(RoomFlowSelector(room, 11))
            val roomStateFlow = Mf.G_2(firstRoomFlow, RoomStateHandler(controller, null), 3)
            val secondRoomFlow = O3.f_2.G0(RoomFlowSelector(room, 10))
            val mappedRoomFlow = Mf.B_2.m(RoomFlowTransform(secondRoomFlow, 5))
            val roomEventsFlow = Mf.G_2(mappedRoomFlow, RoomEventsHandler(controller, null), 3)

            // Room state, room events and the audio router's controls are merged into one
            // collected flow; roomStateFlow is also collected again on its own just below.
            val combinedFlow = E0.p_2(5, arrayOf(roomStateFlow, roomEventsFlow, audioRouter.controls), RoomFlowsCombiner)
            j2_2.s(combinedFlow, scope, ControllerFlowCollector(controller, 4))
            j2_2.s(df.f_2.z(roomStateFlow), scope, ControllerFlowCollector(controller, 0))
            j2_2.s(Mf.B_2.m(StateFlowSelector(stateHolder, 3)), scope, ControllerFlowCollector(controller, 1))

            N1_2.z(scope, null, RoomConnectionTask(room, controller, null), 3)

            val thirdRoomFlow = O3.f_2.G0(RoomFlowSelector(room, 9))
            j2_2.t(
                Mf.B_2.A(ControllerFlowTransform(thirdRoomFlow, controller, 4), RoomFlowOperation()),
                scope,
                RoomSignalCollector(controller, null)
            )

            // Receiver for the close, mute and unmute actions.
            serviceLauncher.receiver = VoiceControlReceiver(
                ReceiverCallback(controller, 2),
                ReceiverCallback(controller, 3),
                ReceiverCallback(controller, 4)
            )
            // Only these three actions reach the receiver.
            val filter = IntentFilter()
            filter.addAction("ai.x.grok.voice.ACTION_CLOSE")
            filter.addAction("ai.x.grok.voice.ACTION_MUTE")
            filter.addAction("ai.x.grok.voice.ACTION_UNMUTE")
            // RECEIVER_NOT_EXPORTED exists from API 33; older versions pass no flags.
            val flags = if (Build.VERSION.SDK_INT >= 33) Context.RECEIVER_NOT_EXPORTED else 0
            // The receiver is stored before it is registered, so serviceLauncher holds the
            // registered instance.
            serviceLauncher.context.registerReceiver(serviceLauncher.receiver, filter, flags)

            val debugLoggers = LogRegistry.loggers.values.filter { it.minSeverity <= LogSeverity.Debug }
            for (logger in debugLoggers) {
                logger.log(null, "GrokVoiceServiceManager: BroadcastReceiver registered", null)
            }

            // The session flag's flow and the state holder are combined last, after the receiver
            // is registered.
            j2_2.s(
                Mf.q0_2(sessionFlag.flow, stateHolder, StateCombiner),
                scope,
                ControllerFlowCollector(controller, 3)
            )

            return room
        }
    }
}
