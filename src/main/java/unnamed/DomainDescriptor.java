/*
 * Value object of three strings whose superclass name the constructor sets to "----". Equality and
 * hashing cover all three strings, while toString leaves out extra.
 */
package unnamed;

import java.util.Objects;

public final class DomainDescriptor extends NamedListener {
    public final String domain;
    public final String description;
    public final String extra;

    public DomainDescriptor(String domain, String description, String extra) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality requires exactly the same class and null-safe matches on description,
            // domain and extra.
            if (obj != null && DomainDescriptor.class.equals(obj.getClass())) {
                DomainDescriptor other = (DomainDescriptor) obj;
                if (Objects.equals(this.description, other.description) && Objects.equals(this.domain, other.domain) && Objects.equals(this.extra, other.extra)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Computes ((527 + domain) * 31 + description) * 31 + extra, using each string's hashCode.
        return this.extra.hashCode() + (this.description.hashCode() + (527 + this.domain.hashCode()) * 31) * 31;
    }

    @Override
    public final String toString() {
        return this.name + ": domain=" + this.domain + ", description=" + this.description;
    }
}
