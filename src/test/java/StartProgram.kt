import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.valdanix.onboarding.OnboardingRun
import com.valdanix.onboarding.activity.OnboardingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -q test -Dtest=StartProgram`. Starts the stub backend, points
 * the app at it, launches the manifest's launcher activity, lets it route to the first onboarding
 * screen, prints that screen's texts and writes target/start-screen.png, on a phone's screen (360 x 640 dp; the
 * host's default is smaller than the screens the code lays out for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        println("stub backend: " + OnboardingRun.startBackend())
        val next = OnboardingRun.launch()
        println("SplashActivity started: " + next.component?.className)
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        OnboardingRun.waitUntil { runCatching { OnboardingRun.texts(compose).isNotEmpty() }.getOrDefault(false) }
        println("screen texts:")
        OnboardingRun.texts(compose).forEach { println("  $it") }
        val png = OnboardingRun.screenshot(screen, File("target/start-screen.png"))
        println("screenshot: " + png.absolutePath)
    }
}
