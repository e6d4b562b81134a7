/*
 * Reports a task to App/Layout TaskDone by sending its task_id. parseData ignores the response
 * body and always returns null.
 */
package com.sylera.ishow.main.boot.request;

import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;

import java.util.HashMap;

@Method(_action = "App/Layout", _do = "TaskDone")
public class TaskDoneRequest extends ApiRequest {

    public TaskDoneRequest(ResponseListener responseListener) {
        super(responseListener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> map = new HashMap<>();
        // args[0] is required; with no arguments this throws.
        map.put("task_id", args[0]);
        return map;
    }

    @Override
    public Object parseData(String str) {
        // No result object is built, whatever the server sends back.
        return null;
    }
}
