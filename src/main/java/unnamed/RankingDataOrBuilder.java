package unnamed;

/**
 * What RankingData and its builder both answer.
 */
public interface RankingDataOrBuilder extends MessageLiteOrBuilder {
}
