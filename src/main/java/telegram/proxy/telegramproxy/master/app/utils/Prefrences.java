/*
 * Keeps one private SharedPreferences file behind static getters that open it lazily, and builds a
 * list of country labels at the same moment. Every getter calls init() first, so callers never
 * have to call it themselves. getEditor hands out one shared Editor, so pending puts from
 * different callers pile up in the same editor until any of them commits or applies.
 */
package telegram.proxy.telegramproxy.master.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import telegram.proxy.telegramproxy.master.app.Applications;

public class Prefrences {

    private static SharedPreferences preferences;

    private static SharedPreferences.Editor editor;



    public static SharedPreferences getPreferences(){
        init();
        return preferences;
    }

    /**
     * Returns the same Editor object on every call, so changes stay pending until someone calls
     * commit() or apply(), as RateDialog does with commit().
     */
    public static SharedPreferences.Editor getEditor(){
        init();
        return editor;
    }

    public static String getString(String key , String def){
        init();
        return preferences.getString(key , def);
    }

    public static int getInt(String key , int def){
        init();
        return preferences.getInt(key , def);
    }
    public static boolean getBoolean(String key , boolean def){
        init();
        return preferences.getBoolean(key , def);
    }

    /**
     * Filled only inside init(), so it stays null until some getter or init() has run once in this
     * process.
     */
    public static String[] countries;

    /**
     * Does its work only while preferences is null, so the file, the shared editor and countries
     * are built once per process. Applications.baseContext must already be set by the first call.
     */
    public static void init(){
        if (preferences == null){
            preferences = Applications.baseContext.getSharedPreferences("MainPref" , Context.MODE_PRIVATE);
            editor = preferences.edit();

            // Each flag is two regional indicator symbols: for example 0x1F1EB and 0x1F1EE are the
            // letters F and I, which render together as Finland's flag.
            countries = new String[]{
                    "Finland "+getEmojiByUnicode(0x1F1EB)+getEmojiByUnicode(0x1F1EE)
                    ,"Russia "+getEmojiByUnicode(0x1F1F7)+getEmojiByUnicode(0x1F1FA)
                    ,"USA "+getEmojiByUnicode(0x1F1FA)+getEmojiByUnicode(0x1F1F8)
                    ,"Cyprus "+getEmojiByUnicode(0x1F1E8)+getEmojiByUnicode(0x1F1FE)
                    ,"United Kingdom "+getEmojiByUnicode(0x1F1EC)+getEmojiByUnicode(0x1F1E7)
                    ,"Canada "+getEmojiByUnicode(0x1F1E8)+getEmojiByUnicode(0x1F1E6)
                    ,"Latvia "+getEmojiByUnicode(0x1F1F1)+getEmojiByUnicode(0x1F1FB)
                    ,"China "+getEmojiByUnicode(0x1F1E8)+getEmojiByUnicode(0x1F1F3)
                    ,"Azerbaijan "+getEmojiByUnicode(0x1F1E6)+getEmojiByUnicode(0x1F1FF)
                    ,"Lithuania "+getEmojiByUnicode(0x1F1F1)+getEmojiByUnicode(0x1F1F9)
                    ,"Poland "+getEmojiByUnicode(0x1F1F5)+getEmojiByUnicode(0x1F1F1)
                    ,"Norfolk Island "+getEmojiByUnicode(0x1F1F3)+getEmojiByUnicode(0x1F1EB)
                    ,"Germany "+getEmojiByUnicode(0x1F1E9)+getEmojiByUnicode(0x1F1EA)

            };
        }
    }

    /**
     * Code points above 0xFFFF, such as the flag letters, become a surrogate pair, so each call
     * here returns a two-char string.
     */
    public static String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }


}
