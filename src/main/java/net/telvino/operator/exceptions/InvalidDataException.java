package net.telvino.operator.exceptions;

/**
 * This is custom exception which designs for situations when
 * some data is not valid
 */
public class InvalidDataException extends Exception {

    /**
     * The InvalidDataException constructor
     *
     * @param mes - the message text of the exception
     */
    public InvalidDataException(String mes) {
        // The message is passed unchanged to Exception, so getMessage returns it as given.
        super(mes);
    }

}
