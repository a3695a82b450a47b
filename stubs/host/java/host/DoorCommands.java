package host;

import com.alibaba.fastjson.JSON;

import engine.EngineStandIn;

/**
 * Host lines that play the door on the SIP side: "host.door.ring {"sipNo":"..."}" calls the
 * registered account from that SIP number, "host.door.hangup" ends the door's call. Each answers
 * whether the engine stand-in had something to do.
 */
final class DoorCommands {
    private DoorCommands() {
    }

    static Object ring(UniAppHost host, String json) {
        return EngineStandIn.ringFrom(JSON.parseObject(json).getString("sipNo"));
    }

    static Object hangUp(UniAppHost host, String json) {
        return EngineStandIn.hangUpFromDoor();
    }
}
