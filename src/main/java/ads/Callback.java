/*
 * Reports an operation's outcome: onSuccess with its result, or onError with the exception.
 */
package ads;

public interface Callback<T> {

    void onSuccess(T data);

    void onError(Exception exception);
}
