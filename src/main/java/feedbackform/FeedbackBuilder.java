package feedbackform;

/**
 * The feedback form: where it goes (email), its subject and the extra text and logs that are
 * appended to the user's message.
 */
public class FeedbackBuilder {
    private String email = "";
    private String subject = "";
    private String extraInfo = "";
    private String logs = "";

    public FeedbackBuilder setInfo(String email, String subject, String extraInfo, String logs) {
        this.email = email == null ? "" : email;
        this.subject = subject == null ? "" : subject;
        this.extraInfo = extraInfo == null ? "" : extraInfo;
        this.logs = logs == null ? "" : logs;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public String getSubject() {
        return subject;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getLogs() {
        return logs;
    }
}
