/* Stand-in for the plant server: one endpoint. Returns res_data (any gson-serialisable object,
   JsonElement, String or null) or throws ApiError. */
package standin;

public interface Api {
    Object handle(Req q) throws Exception;
}
