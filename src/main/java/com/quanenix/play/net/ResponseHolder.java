/*
 * Pairs a Response with the listener that receives it, so the shared main-thread handler in
 * BaseRequest knows which listener to call.
 */
package com.quanenix.play.net;

public class ResponseHolder {


    Response response;

    ResultListener listener;


    public ResponseHolder(Response response, ResultListener listener) {
        this.response=response;
        this.listener=listener;
    }

    public static ResponseHolder createFailure(int code , String info, ResultListener listener ) {
        Response response = new Response();
        response.setCode(code);
        response.setInfo(info);
        return new ResponseHolder(response ,listener);


    }

    /**
     * Failures raised on the client get code -1 with the given message and no data.
     */
    public static ResponseHolder createFailure( String info, ResultListener listener ) {
return createFailure(-1, info, listener);


    }

    public Response getResponse() {
        return response;
    }

    public ResultListener getListener() {
        return listener;
    }
}
