package telegram.proxy.telegramproxy.master.app.utils;

/**
 * The built-in server address is kept hidden and is not decoded in this build: decrypt always
 * throws, so ApiClient keeps the address stored under "Serapp" (or "Serapp2") in MainPref.
 */
public class CriptoUtils {

    public static String decrypt(String encrypted) throws Exception {
        throw new Exception("The built-in server address is not available; set \"Serapp\" in MainPref");
    }
}
