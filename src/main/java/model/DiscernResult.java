package model;

/** What a label recognition found: a name, its score (0..1) and a description. */
public record DiscernResult(String name, double score, String description) {
}
