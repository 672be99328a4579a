package mapping2;

/**
 * Maps one remote (response) model to its enterprise model. Implementations may return null
 * where a response can't be mapped.
 *
 * @param <R> the remote model
 * @param <E> the enterprise model
 */
public interface Mapper<R, E> {
    E map(R remoteModel);
}
