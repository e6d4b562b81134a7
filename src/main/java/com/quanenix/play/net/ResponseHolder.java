package com.quanenix.play.net;

import java.lang.ref.WeakReference;

public class ResponseHolder {


    Response response;

    WeakReference<ResultListener> listener;


    public ResponseHolder(Response response, ResultListener listener) {
        this.response=response;
        this.listener=new WeakReference<>(listener);
    }

    public static ResponseHolder createFailure(int code , String info, ResultListener listener ) {
        Response response = new Response();
        response.setCode(code);
        response.setInfo(info);
        return new ResponseHolder(response ,listener);


    }

    public static ResponseHolder createFailure( String info, ResultListener listener ) {
return createFailure(-1, info, listener);


    }

    public Response getResponse() {
        return response;
    }

    public WeakReference<ResultListener> getListener() {
        return listener;
    }
}
