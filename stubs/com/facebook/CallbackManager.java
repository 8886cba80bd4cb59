package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Stand-in for the Facebook SDK: hands a screen's result, by its request code, to the callback
 * registered for it. RESULT_CANCELED cancels; RESULT_OK succeeds when the answer makes a result,
 * and is an error otherwise.
 */
public class CallbackManager {

    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<Integer, BiConsumer<Integer, Intent>>();

    /**
     * The SDK's CallbackManager has no such method; its login manager and dialogs read the
     * screen's answer themselves, which this stub does through answer.
     */
    public <RESULT> void registerCallback(int requestCode, final FacebookCallback<RESULT> callback,
                                          final Function<Intent, RESULT> answer) {
        callbacks.put(requestCode, new BiConsumer<Integer, Intent>() {
            @Override
            public void accept(Integer resultCode, Intent data) {
                RESULT result = resultCode == Activity.RESULT_OK && data != null ? answer.apply(data) : null;
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (result == null) {
                    String error = data == null ? null : data.getStringExtra("error");
                    callback.onError(new FacebookException(error == null ? "The screen gave no result." : error));
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.accept(resultCode, data);
        }
        return callback != null;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
