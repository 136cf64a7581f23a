package cmn.rcf.ffy.bean;

import java.io.Serializable;

/** One thing recognised in a photo, with its score (0..1) and the class it belongs to. */
public record DiscernInfoBean(String keyword, double score, String root) implements Serializable {
}
