/*
 * The fields have no setters or constructor, so they can only be filled by reflective field
 * access; apps stays null when the answer lacks it.
 */
package response;

import java.util.List;

/**
 * The featured row: {"apps":[{"name","image","link"}, ...]}.
 */
public class AppListResponse {
    private List<App> apps;

    public List<App> getApps() {
        return apps;
    }

    public static class App {
        private String name, image, link;

        public String getName() { return name; }
        public String getImage() { return image; }
        public String getLink() { return link; }
    }
}
