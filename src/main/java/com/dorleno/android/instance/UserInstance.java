/*
 * Saves and loads one User as Gson JSON in the preferences from BaseActivity.db(context), under
 * the key UserInstance. getUser returns null when the key is absent; isEmpty checks only whether
 * the key exists, not whether its JSON parses into a user.
 */
package com.dorleno.android.instance;

import android.content.Context;

import com.google.gson.Gson;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.model.User;

public class UserInstance {

    public static User getUser(Context context) {
        String json = BaseActivity.db(context).getString(UserInstance.class.getSimpleName(), null);
        if (json == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, User.class);
        }
    }

    public static void setUser(Context context, User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);

        BaseActivity.db(context).edit().putString(UserInstance.class.getSimpleName(), json).apply();
    }


    public static boolean isEmpty(Context context) {
        return !BaseActivity.db(context).contains(UserInstance.class.getSimpleName());
    }
}
