/*
 * Holds mutable static strings used for sharing: a store listing address, the key name for a saved
 * file path, and a share message.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

public class ShareConstants {
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=meditor.videostatus.slideshow.photolyrical";
    public static String savedFilePathKey = "saved_file_path";
    public static String shareMessage = "Download M Editor for create this type awesome videos";
}
