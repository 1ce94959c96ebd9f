/*
 * Stand-in for RxHttp (rxhttp.wrapper.exception.ParseException): an IOException carrying the
 * server's error code (getErrorCode) and message (getMessage) for the response it came with.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;

    /**
     * The response is ignored here, while RxHttp's ParseException keeps its request details and
     * returns the error code from getLocalizedMessage.
     */
    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
