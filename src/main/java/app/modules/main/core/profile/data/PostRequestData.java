package app.modules.main.core.profile.data;

/**
 * The post_request_data block of a provider profile answer (ProviderProfileResponse); nothing
 * reads its members yet.
 */
public class PostRequestData {
}
