/*
 * Returns the fixed string "fabric" from a static method that holds no state.
 */
package architectury_inject_identityplus_common_ee84d05510be4f929437d2c8f5694199_586ca97442188b9069ba8d0604b0aa44d7c40310db58eb3040ec4e979efba603identitypluscommon10SNAPSHOTdevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
