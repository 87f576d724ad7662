/*
 * Stands in for the backend's provider profile endpoints: a professional's album of work photos,
 * page by page. Each served category has one album (id "<category key>_work") holding a photo of
 * the work of each of its packages.
 */
package backendstub;

import backendstub.StandInServer.ApiError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

final class ProviderRoutes {

    /** Photos per album page. */
    static final int PAGE_SIZE = 2;

    private ProviderRoutes() {
    }

    static void register(StandInServer s) {
        Catalog cat = s.store.catalog;
        // the app's AlbumResponseModel: album {album_id, title, photos [{photo_uuid, image_object, share_url}]}, next
        s.route("/v1/providers/albums/", c -> {
            String id = c.path.substring(c.path.lastIndexOf('/') + 1);
            Catalog.Category k = id.endsWith("_work") ? cat.categories.get(id.substring(0, id.length() - 5)) : null;
            if (k == null) throw new ApiError(404, "Album not found");
            int page = Math.max(0, c.num("page", 0));
            int from = Math.min(k.packs.size(), page * PAGE_SIZE), to = Math.min(k.packs.size(), from + PAGE_SIZE);
            List<Object> photos = new ArrayList<>();
            for (Catalog.Pack p : k.packs.subList(from, to)) photos.add(photo(s, id, p));
            return map("album", map("album_id", id, "title", k.name + " work", "photos", photos),
                    "next", to < k.packs.size());
        });
    }

    private static Map<String, Object> photo(StandInServer s, String albumId, Catalog.Pack p) {
        Map<String, Object> sizes = map("low_res", "w_120", "medium_res", "w_480", "high_res", "w_1080");
        return map("photo_uuid", p.id,
                "image_object", map("s3_path", "/albums/" + albumId + "/" + p.id + ".jpg", "base_url", s.baseUrl() + "/images/",
                        "thumb", sizes, "medium", sizes, "large", sizes),
                "share_url", s.baseUrl() + "/albums/" + albumId + "#" + p.id);
    }
}
