/* Stand-in for the plant server's endpoints of process monitoring, instruments, devices, cameras, alarms and forecasts. */
package standin;

class CraftModule implements Module {
    @Override
    public void register(Router r, Store s, Push p) {
    }
}
