/*
 * Runs tvCLS end to end against ClarityStub, started once on a free localhost port and shared by
 * every test, so its login sessions persist between tests. Each test calls tvCLS.main with console
 * output captured. The stub prints what it schedules from its own handler thread in the same JVM,
 * so its lines land in the same captured text. XML-based tests first copy the example settings
 * file into a temporary directory, rewriting the server address and the job parameters.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class tvCLSTest {

    static HttpServer clarity;
    static String clarityUrl;

    /**
     * JUnit gives each test a fresh directory, so the settings files of different tests never mix.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void startClarity() throws IOException {
        clarity = ClarityStub.start(0);
        // No scheme is added; this host:port form takes the place of localhost:8080 in the
        // settings file and the arguments.
        clarityUrl = "localhost:" + clarity.getAddress().getPort();
    }

    @AfterAll
    static void stopClarity() {
        clarity.stop(0);
    }

    //Runs tvCLS as a user types it and returns what it printed, the stand-in's console included
    static String run(String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes sure everything printed is in the buffer before it is read back.
        System.setOut(new PrintStream(printed, true));
        try {
            tvCLS.main(args);
        } finally {
            // Restoring in finally keeps a throwing run from swallowing the output of later tests
            // and of JUnit.
            System.setOut(console);
        }
        return printed.toString();
    }

    //The README's example settings file, pointed at the stand-in, with other job parameters
    Path settings(String jobParameters) throws IOException {
        // The file is read relative to the working directory. The regex's dot does not cross line
        // breaks, so the job_parameters element must sit on one line to be replaced.
        String xml = Files.readString(Path.of("runDeleteProcessInstanceJob.xml"))
                .replace("localhost:8080", clarityUrl)
                .replaceAll("<job_parameters>.*</job_parameters>", "<job_parameters>" + jobParameters + "</job_parameters>");
        return Files.writeString(dir.resolve("settings.xml"), xml);
    }

    static void assertPrinted(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), "expected \"" + line + "\" in:\n" + output);
        }
    }

    @Test
    void helpIsPrintedWithoutArgumentsAndForHelp() throws Exception {
        assertPrinted(run(), "General Information", "XML Based Execution", "End of tvCLS");
        assertPrinted(run("help"), "General Information", "Argument Based Execution", "End of tvCLS");
    }

    //Three parameters, one value with a space: the stand-in must schedule all of them as given
    static final String SCHEDULED = "Scheduled job Delete Process Instance (50420) with parameters "
            + "{param_process_name=My Process, param_process_status=BPM_PIS_DONE, param_older_than_days=30}";

    @Test
    void xmlBasedRunSchedulesTheJob() throws Exception {
        // The stub keeps parameters in request order, so this exact text also checks that tvCLS
        // sends them in the order given.
        String output = run(settings("param_process_name=My Process,param_process_status=BPM_PIS_DONE,param_older_than_days=30").toString());
        assertPrinted(output, ".\tProcessing XML Based Executable.", ".\tLogged In.", SCHEDULED, ".\tLogged Out.");
    }

    @Test
    void argumentBasedRunSchedulesTheJob() throws Exception {
        // Arguments go server, user, password, job name, job ID, then one argument per job
        // parameter.
        String output = run(clarityUrl, "admin", "admin", "Delete Process Instance", "50420",
                "param_process_name=My Process", "param_process_status=BPM_PIS_DONE", "param_older_than_days=30");
        assertPrinted(output, ".\tProcessing Argument Based Executable.", ".\tLogged In.", SCHEDULED, ".\tLogged Out.");
        //The password goes in the login's body, not in a URL that the server logs
        assertFalse(output.contains("passWord"), output);
    }

    @Test
    void listjobsPrintsEveryJobOfTheServerInEitherOrder() throws Exception {
        Properties jobs = new Properties();
        // These are the same definitions the stub loads, so the expectations follow the file.
        try (Reader reader = Files.newBufferedReader(Path.of("stubs", "jobs.properties"))) {
            jobs.load(reader);
        }
        // The parameters are a placeholder; an empty job_parameters tag is rejected, as
        // errorsArePrinted shows.
        String file = settings("a=1").toString();
        // The settings path comes both before and after listjobs.
        for (String output : List.of(run(file, "listjobs"), run("listjobs", file))) {
            for (String id : jobs.stringPropertyNames()) {
                // The line separator pins the end of the ID, so a shorter ID cannot match as a
                // prefix of a longer one.
                assertPrinted(output, ".\tJob Name:\t" + jobs.getProperty(id) + "\tJob ID:\t" + id + System.lineSeparator());
            }
            assertPrinted(output, ".\tLogged Out.");
        }
    }

    @Test
    void errorsArePrinted() throws Exception {
        // An ID absent from jobs.properties makes the stub answer with its unknown-definition
        // error page.
        assertPrinted(run(clarityUrl, "admin", "admin", "Delete Process Instance", "99999", "a=1"),
                ".\tSystem Error occured. Most likely the Job Name / Job ID is incorrect.");
        assertPrinted(run(dir.resolve("missing.xml").toString()), ".\tXML does not exist.");
        assertPrinted(run(settings("").toString()), ".\tError Occurred reading tag job_parameters.");
        // Port 1 is expected to have no listener, so the connection is refused.
        assertPrinted(run("localhost:1", "admin", "admin", "Delete Process Instance", "50420", "a=1"),
                ".\tConnection to server could not be established.");
    }
}
