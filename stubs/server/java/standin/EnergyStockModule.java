/* Stand-in for the plant server's endpoints of electricity and medication records and analyses, medicament and spare-part stock. */
package standin;

class EnergyStockModule implements Module {
    @Override
    public void register(Router r, Store s, Push p) {
    }
}
