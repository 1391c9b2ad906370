package le;

/**
 * One FTP command that the server handled, with the reply: {@code result} is 1 when the reply
 * code tells success and 0 otherwise.
 */
public record FtpLog(long id, String username, String time, int result, int resultCode, String command,
                     String commandValue) {
}
