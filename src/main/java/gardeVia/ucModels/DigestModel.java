package gardeVia.ucModels;

/**
 * A digest of the responses to one request: the request (summary), its category (heading), the
 * push's title (footer) and message (detail), whether it is a booking (enabled), and a count.
 * Written from its caller (ResponseNotificationHandler; nobody held it).
 */
public class DigestModel {

    private String heading;
    private String footer;
    private String detail;
    private String summary;
    private boolean enabled;
    private int count;

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
