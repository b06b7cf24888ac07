package com.ralladex.homeless2.earn;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ralladex.homeless2.R;

import model.Player;

/** The save file the earn tests seed and read. */
final class Prefs {

    static SharedPreferences get() {
        Context ctx = RuntimeEnvironment.getApplication();
        return ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    static void put(Player player) {
        get().edit().putString("SP_USER", new Gson().toJson(player)).commit();
    }

    static Player player() {
        return new Gson().fromJson(get().getString("SP_USER", ""), Player.class);
    }
}
