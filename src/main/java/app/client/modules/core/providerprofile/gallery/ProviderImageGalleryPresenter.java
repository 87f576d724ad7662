package app.client.modules.core.providerprofile.gallery;

/** What the provider image gallery screen asks of its presenter (written from ProviderImageGalleryActivity). */
public interface ProviderImageGalleryPresenter {
    void onStart();

    boolean isShareEnabled(int position);

    void onShareClicked(int position);

    void onThumbnailClicked(int index);

    void onPageSelected(int position);
}
