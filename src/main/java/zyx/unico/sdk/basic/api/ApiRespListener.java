package zyx.unico.sdk.basic.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiandanlangman.requester.ErrorCode;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import zyx.unico.sdk.basic.BaseResponseBean;
import zyx.unico.sdk.tools.Util;

/**
 * The callback of one ApiService2 request, called on the main thread. invoke sees every envelope
 * the server answers; then code 0 hands its data to onSuccess, any other code reaches onFailure as
 * a ServerException, and a request that got no envelope reaches onFailure with its cause. The
 * data is parsed into the type argument that the subclass gives. Written in Java so that
 * subclasses may take the data as T or as T?.
 */
public abstract class ApiRespListener<T> {

    private static final Gson GSON = new Gson();

    public void invoke(BaseResponseBean<T> response) {
    }

    public void onSuccess(T t) {
    }

    /** Shows the server's message, or that the network failed. */
    public void onFailure(Throwable e) {
        Util.Companion.showToast(e instanceof ServerException ? ((ServerException) e).getRespTip() : "网络连接失败，请稍后重试");
    }

    final void deliver(ErrorCode errorCode, String body) {
        BaseResponseBean<T> response;
        try {
            response = GSON.fromJson(body, TypeToken.getParameterized(BaseResponseBean.class, dataType()).getType());
        } catch (RuntimeException e) {
            onFailure(e);
            return;
        }
        if (response == null) {
            onFailure(new IOException("no answer: " + errorCode));
            return;
        }
        invoke(response);
        if (response.getCode() == 0) onSuccess(response.getData());
        else onFailure(new ServerException(response.getCode(), response.getMessage()));
    }

    private Type dataType() {
        Class<?> type = getClass();
        while (type.getSuperclass() != ApiRespListener.class) type = type.getSuperclass();
        Type superType = type.getGenericSuperclass();
        return superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }
}
