/* Stand-in for the plant server's endpoints of shift handover, inspection, repair requests and repair management. */
package standin;

class ShiftPatrolRepairModule implements Module {
    @Override
    public void register(Router r, Store s, Push p) {
    }
}
