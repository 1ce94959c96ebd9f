/* Stand-in for the plant server: one app area's endpoints (CoreModule, later one per area).
   register() adds routes to the router and may load its own seed with s.seed("<area>"). */
package standin;

public interface Module {
    void register(Router r, Store s, Push p);
}
