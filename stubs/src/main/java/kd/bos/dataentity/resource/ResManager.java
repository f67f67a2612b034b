// Stand-in for the host platform: localized resource texts (the given text is the current language's).
package kd.bos.dataentity.resource;

public class ResManager {
    private ResManager() {
    }

    /** Returns the text, formatted with the args when any are given. */
    public static String loadKDString(String text, String resId, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
