/* Stand-in for the plant server's business errors: thrown by a handler, answered as
   {"res_code":code,"res_msg":msg,"res_data":null} with HTTP 200. */
package standin;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
