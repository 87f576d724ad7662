/*
 * Holds one licence component as a mutable bean; all fields are public, so the accessors are
 * optional.
 */
package License;

public class LicenseComponent {

    public String value;
    public String title;
    public int count;
    public String label;

    /**
     * Leaves value, title and label null and count at zero until set.
     */
    public LicenseComponent() {
    }

    public String getValue() {
        return value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }
}
