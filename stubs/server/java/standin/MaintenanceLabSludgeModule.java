/* Stand-in for the plant server's endpoints of maintenance, lab data and sludge transport. */
package standin;

class MaintenanceLabSludgeModule implements Module {
    @Override
    public void register(Router r, Store s, Push p) {
    }
}
