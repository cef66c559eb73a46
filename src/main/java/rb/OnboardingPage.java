package rb;

/** One page of the how-to pager: picture, title and text. */
public class OnboardingPage {
    public final int image;
    public final String title;
    public final String description;

    public OnboardingPage(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
