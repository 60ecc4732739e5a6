/*
 * Command-line client that logs in to a web server over HTTP, then either schedules one job run
 * with parameters or prints the list of available jobs, and logs out. main takes its settings
 * either from command-line arguments or from an XML file read one tag at a time through
 * getSpecificProperties, and stores them in static fields that the HTTP methods read. The calls
 * must run in the order createClaritySession, then postClarityJob or listClarityJobs, then
 * logoutClaritySession. Login stores the session cookie in jSessionId, and each later request
 * sends that cookie and replaces it with any newer Set-Cookie value. Connection failures are
 * caught and reported as console messages.
 */
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * All state lives in static fields, so one run drives a single server session and the methods
 * depend on main having filled the fields first.
 */
public class tvCLS {       
       
 	
    static private String clarity_url = "";
    /**
     * Username and password are sent only in the form-encoded login body, through encodeArgument.
     */
    static private String username = "";
    static private String password = "";
    /**
     * job_name goes through encodeArgument into the schedule URL, while job_id is appended exactly
     * as processArgument left it.
     */
    static private String job_name = "";
    static private String job_id = "";
    static private String[] job_parameters = new String[100];
    /**
     * Path of the XML settings file; getSpecificProperties reads it on every call, so main sets it
     * before the first lookup.
     */
    static private String settings_file = "";
    /**
     * Value sent as the Cookie header, in name=value form, on every request after login.
     */
    static private String jSessionId = "";
    /**
     * key and id are scratch values shared by the three header-scanning loops; id survives between
     * calls, so a response without Set-Cookie leaves jSessionId equal to the previous cookie.
     */
    static private String key = "";
    static private String id = "";
    /**
     * Set once the missing-file message has been printed, so the several lookups main makes for
     * one file report it only once.
     */
    static private boolean show_file_error_msg = false;

    
    static public String returnSegment(String input_String, String segment_on, int segment_number) {
        //Splits 'input_String' at each 'segment_on' and returns segment 'segment_number' (1 for the first, empty if there is none)
        String output_String = "";
        // char_split is the index of the last separator seen; starting at -1 makes the first
        // segment begin at index 0.
        int char_split = -1;
        int segment = 1;
        
        //Calculate Length of String
        int str_length = input_String.length();
        
        //Identifying Split; the end of the string closes the last segment
        for (int i = 0; i <= str_length; i++) {
            // Only one-character separators can match, since each position is compared as a
            // one-character substring; i == str_length is tested first so substring never reads
            // past the end.
            if (i == str_length || (input_String.substring(i,i+1)).equals(segment_on)) {
                //Identifying which segment to return
                if (segment == segment_number) {
                    // For returnSegment("a=b", "=", 2): '=' at i=1 closes segment 1 and sets
                    // char_split to 1, then i=3 reaches the end with segment 2, giving
                    // substring(2,3), which is "b".
                    output_String = input_String.substring(char_split+1, i);
                }
                char_split = i;
                segment++;
            }            
        }
        
        // A segment number of 0 or past the last segment returns "", and an empty input returns ""
        // for every segment.
        return output_String;
        
    }

    //Processes Variable String and creates new string
    static public String processString(String input_String) {
        
        //Removing leading and trailing spaces
        String str = input_String.trim();

        //Replacing each space with %20
        for (int counter = 1; counter <= str.length(); counter++) {
            // str.length() is re-read on each pass and the inserted %20 holds no space, so the
            // scan walks over it: "a b" becomes "a%20b" and the loop then checks '%', '2', '0' and
            // 'b'.
            if ((str.substring(counter-1,counter)).equals(" ")) {
                str = str.substring(0, counter-1) + "%20" + str.substring(counter, str.length());                
            }            
        }

        //Returning new value
        return str;
    }

    /**
     * Logs in by posting the account to the login action and keeps the returned session cookie in
     * jSessionId for the later requests.
     */
    static public void createClaritySession () {
        try {            
            //Creating new URL              
            URL c_my_url = new URL("http://" + clarity_url + "/niku/app?action=security.loginAction");
            HttpURLConnection urlc = (HttpURLConnection) c_my_url.openConnection();
                
            //Do not allow this connection to redirect
            urlc.setFollowRedirects(false);
            // setFollowRedirects is static, so the false set just above becomes the default for
            // every HttpURLConnection opened later in the run; with redirects off, the headers
            // read below belong to the login reply itself.
            urlc.setInstanceFollowRedirects(false);
        
            //Define this to the connection
            urlc.setRequestMethod( "POST" );
            urlc.setRequestProperty("Connection", "Keep-Alive");
            urlc.setRequestProperty("Keep-Alive", "header");
            urlc.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
            urlc.setDoOutput(true);
        
            // The body can be written only because setDoOutput(true) was set, and it must be
            // written before any header is read, since reading headers completes the request.
            urlc.connect();
            //Sending the account in the body, where it stays out of the URL
            urlc.getOutputStream().write(("userName=" + encodeArgument(username) + "&passWord=" + encodeArgument(password)).getBytes(StandardCharsets.UTF_8));
                if(urlc != null) {
                 // The scan starts at 1 because the JDK returns header 0 as the status line with a
                 // null key, which would end the loop at once; it stops at the first index with no
                 // header.
                 int k = 1;
                 while ( (key = urlc.getHeaderFieldKey(k) ) != null) {
                     if (key.equalsIgnoreCase("set-cookie")){
                           id=urlc.getHeaderField(key);
                           // Keeps only the name=value part before the first ';', dropping cookie
                           // attributes; when several Set-Cookie headers arrive, the last one
                           // wins.
                           id=id.split(";")[0];
                           }
                        k++;
                        }
                    }
            jSessionId=id;
            if (jSessionId != null) {
                            System.out.println(".\tLogged In.");
            }
            // getInputStream throws IOException on an error status, which lands in the catch
            // below; the body is read to the end but not otherwise used.
            InputStream loginResponse = urlc.getInputStream();
            BufferedInputStream in2 = new BufferedInputStream( loginResponse );
                String temp="";
                while( true ) {
                    int t = in2.read(); if( t==-1 ) break;
                    // Each byte becomes one char, so a multi-byte UTF-8 character turns into
                    // several chars in temp.
                    temp += (char) t;
                }
        }
        catch (IOException e) {
            System.out.println(".\tConnection to server could not be established.");
        }
    }


    /**
     * job_parameters[0][i] holds parameter codes and job_parameters[1][i] their values; columns
     * with a null code are skipped, so main can leave gaps such as column 0.
     */
    static public void postClarityJob (String job_parameters[][]) {
        try {            
            //Creating new URL
            String param_string = "";
            String execute_url = "";
            // The bound of 100 matches the 100 columns main allocates, so the array passed in
            // needs at least that many.
            for (int i = 0; i < 100; i++) {
                //Building Param String
                if (job_parameters[0][i] != null) {
                    // A code param_process_name with value " MyProcess " adds
                    // "&param_process_name=MyProcess"; only the value is trimmed and URL-encoded,
                    // and the code is appended as given.
                    param_string = param_string + "&" + job_parameters[0][i] + "=" + URLEncoder.encode(job_parameters[1][i].trim(), StandardCharsets.UTF_8);                    
                }                
            }
            
            // All job data travels in the query string and the POST carries no body; job_name is
            // re-encoded by encodeArgument, so "Delete%20Process" is sent as "Delete+Process".
            execute_url = "http://" + clarity_url + "/niku/app?action=nmc.addSchedulerProperties&job_name=" + encodeArgument(job_name) + "&job_definition_type=JOB&whenNow=1&report_url=nmc.executeReport&job_definition_id=" + job_id + "&whenRecur=-1&start_hour=-1&start_minute=-1&recurrence_type=0" + param_string;
            
            URL c_my_url = new URL(execute_url);
            HttpURLConnection urlc = (HttpURLConnection) c_my_url.openConnection();
                
            //Do not allow this connection to redirect
            urlc.setFollowRedirects(false);
            urlc.setInstanceFollowRedirects(false);
        
            //Define this to the connection
            urlc.setRequestProperty("Content-type", "text/html;charset=UTF-8");
            urlc.setRequestMethod( "POST" );
            urlc.setUseCaches(false);
            urlc.setRequestProperty("Connection", "Keep-Alive");
            urlc.setRequestProperty("Keep-Alive", "header");
            // Sends the cookie captured at login; without it the request would run outside the
            // logged-in session.
            urlc.setRequestProperty("Cookie",jSessionId); 
            urlc.setDoOutput(true);
            urlc.setDoInput(true);
            // No body is written, so reading headers in the loop below sends the request right
            // after connect.
            urlc.connect();
                if(urlc != null) {
                 int k = 1;
                 while ( (key = urlc.getHeaderFieldKey(k) ) != null) {
                     if (key.equalsIgnoreCase("set-cookie")){
                           id=urlc.getHeaderField(key);
                           id=id.split(";")[0];
                           }
                        k++;
                        }
                    }
            jSessionId=id;
            InputStream scheduleResponse = urlc.getInputStream();
            BufferedInputStream in2 = new BufferedInputStream( scheduleResponse );
                String temp="";
                while( true ) {
                    int t = in2.read(); if( t==-1 ) break;
                    temp += (char) t;
                }
            // Only the text "System error." in the reply is treated as a failure; any other reply
            // passes with nothing printed.
            if (temp.indexOf("System error.") >= 0) {
                System.out.println(".\tSystem Error occured. Most likely the Job Name / Job ID is incorrect.");                
            };
        }        
        catch (IOException e) {
            System.out.println(".\tConnection to server could not be established.");
        }
    }


    /**
     * Fetches the available-jobs page with the session cookie and prints each job's name and id
     * taken from the page's links.
     */
    static public void listClarityJobs () {
        try {            
            //Creating new URL
            URL c_my_url = new URL("http://" + clarity_url + "/niku/app?action=nmc.availableJobs");
            HttpURLConnection urlc = (HttpURLConnection) c_my_url.openConnection();
        
            //Define this to the connection
            urlc.setRequestProperty("Content-type", "text/html;charset=UTF-8");
            urlc.setRequestMethod( "GET" );
            urlc.setRequestProperty("Cookie",jSessionId); 
            InputStream jobsResponse = urlc.getInputStream();
            BufferedInputStream in2 = new BufferedInputStream( jobsResponse );
                String temp="";
                while( true ) {
                    int t = in2.read(); if( t==-1 ) break;
                    temp += (char) t;
                }
            //Each job is a link carrying its job_definition_id, with the job's name as its text
            int link = temp.indexOf("job_definition_id=");
            while (link >= 0) {
                // 18 is the length of "job_definition_id=", so the slice starts at the id; for
                // 50420">Delete Process Instance the id is segment 1 on '"' and the name is
                // segment 2 on '>'.
                String job = temp.substring(link + 18, temp.indexOf("</a>", link));
                System.out.println(".\tJob Name:\t" + returnSegment(job, ">", 2) + "\tJob ID:\t" + returnSegment(job, "\"", 1));
                // Searching again from link + 1 moves past the current match, so each link is
                // printed once and the loop ends when indexOf returns -1.
                link = temp.indexOf("job_definition_id=", link + 1);
            }
        }        
        catch (IOException e) {
            System.out.println(".\tConnection to server could not be established.");
        }
    }


    /**
     * Ends the session by requesting the logout action with the current cookie, after any job call
     * has finished.
     */
    static public void logoutClaritySession () {
        try {            
            //Creating new URL            
            URL c_my_url = new URL("http://" + clarity_url + "/niku/app?action=security.logoutAction");
            HttpURLConnection urlc = (HttpURLConnection) c_my_url.openConnection();
                
            //Allow this connection to redirect
            urlc.setInstanceFollowRedirects(true);
            
            //Define this to the connection
            urlc.setRequestProperty("Content-type", "text/html;charset=UTF-8");
            urlc.setRequestMethod( "GET" ); 
            urlc.setRequestProperty("Connection", "Keep-Alive");
            urlc.setRequestProperty("Keep-Alive", "header");
            urlc.setRequestProperty("Cookie",jSessionId);     
            urlc.setDoOutput(true);
                if(urlc != null) {
                 int k = 1;
                 // Reading header keys sends this GET; any new cookie replaces jSessionId even
                 // though no later request uses it.
                 while ( (key = urlc.getHeaderFieldKey(k) ) != null) {
                     if (key.equalsIgnoreCase("set-cookie")){
                           id=urlc.getHeaderField(key);
                           id=id.split(";")[0];
                           }
                        k++;
                        }
                    }
            jSessionId=id;
            InputStream logoutResponse = urlc.getInputStream();
            BufferedInputStream in2 = new BufferedInputStream( logoutResponse );
                String temp="";
                while( true ) {
                    int t = in2.read(); if( t==-1 ) break;
                    temp += (char) t;
                }
            // Printed only after the whole body has been read without an IOException.
            System.out.println(".\tLogged Out.");
        }
        catch (IOException e) {
            System.out.println(".\tConnection to server could not be established.");
        }
    }

    /**
     * Returns the trimmed text of the first <indicate_setting> element inside the first
     * <properties> element of settings_file, or "N/a" when the file, tag or text cannot be read.
     * The file is parsed again on each call.
     */
    static public String getSpecificProperties(String indicate_setting){ 
        // "N/a" is returned on every failure path, so callers get a string rather than null.
        String xml = "N/a";
        try {
            if (new File(settings_file).exists()) {
              DocumentBuilderFactory  factory = DocumentBuilderFactory.newInstance();
              //Do not resolve external entities from the settings file
              factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
              factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
              DocumentBuilder builder = factory.newDocumentBuilder();
              Document doc = builder.parse(new File(settings_file));            
              Element root = doc.getDocumentElement();
              root.normalize(); 
              // If <properties> or the requested tag is missing, item(0) is null and the next call
              // throws NullPointerException, which the Throwable catch turns into a message and
              // "N/a".
              Element prop_element = (Element) (doc.getElementsByTagName("properties").item(0));
              NodeList nl = prop_element.getElementsByTagName(indicate_setting);
              nl = nl.item(0).getChildNodes();
              // An empty element such as <job_id></job_id> has no child node, so it lands here and
              // "N/a" is returned.
              if (nl.item(0) == null) {
                System.out.println(".\tError Occurred reading tag " + indicate_setting + ".");
              }
              else
              {
                  // Reads the element's first child only, so text split by a comment or nested
                  // element yields just the first piece.
                  xml = nl.item(0).getNodeValue().trim();                  
              }                            
              
            }
            else
            {
                // The flag makes the missing-file message appear once per run, although main calls
                // this method six times per XML run.
                if (show_file_error_msg == false) {
                    System.out.println(".\tXML does not exist.");
                    show_file_error_msg = true;
                }
            }
            
        }
        catch (SAXParseException err) {
                // Malformed XML prints the parser's line number and message, and the method still
                // returns "N/a".
                System.out.println("** Parsing error" + ", line "
                        + err.getLineNumber() + ", uri " + err.getSystemId());
                System.out.println(" " + err.getMessage());

        }catch (SAXException e) {
        // Prints the exception a SAXException wraps when there is one, otherwise the SAXException
        // itself.
        Exception   x = e.getException();
        ((x == null) ? e : x).printStackTrace();

        }catch (Throwable t) {
            // Catches everything else, including the NullPointerException from a missing tag and a
            // ParserConfigurationException from an unsupported feature.
            System.out.println(".\tError Occurred reading xml.");
        }
        return xml;
    }


/**
 * Chooses a mode from the argument count: 0, 3 or 4 print help; 1 runs a job from an XML file; 2
 * lists jobs with the XML file on either side of listjobs; more than 4 runs a job from arguments.
 */
public static void main(String[] args) throws Exception {
    
    //Creating String Array
    String[][] parameter_array = new String[2][100];
        
    //Printing help if the number of arguments is wrong
    if (args.length == 0 || args.length == 3 || args.length == 4) {
        // Help is printed and nothing returns early, so execution falls through to the final
        // message.
        printHelp();
        printHelpEnd();
    }
    
    //Two arguments: XML file and 'listjobs'
    if (args.length == 2) {
        
        // In this branch the file is args[0]; job name, id and parameters are read and printed,
        // but listClarityJobs uses only the URL and account.
        if (args[1].equals("listjobs")) {
            System.out.println(".\tProcessing XML Based Executable.");
            //Initiating String Variables
            settings_file = args[0];
            clarity_url = processArgument(getSpecificProperties("clarity_url"));
            username = processArgument(getSpecificProperties("clarity_admin"));
            password = processArgument(getSpecificProperties("clarity_pwd"));
            job_name = processArgument(getSpecificProperties("job_name"));
            job_id = processArgument(getSpecificProperties("job_id"));
        
            //Showing parameters
            System.out.println(".\tURL:\t\t" + clarity_url);
            System.out.println(".\tUsername:\t" + username);
            System.out.println(".\tPassword: \t" + "********");
            System.out.println(".\tJob Name:\t" + job_name);
            System.out.println(".\tJob ID:\t\t" + job_id);
                             
            //Reading parameters and add to array
            String set_parameters = getSpecificProperties("job_parameters");
            // Parameter i is the i-th comma segment, stored at column i: "a=1,b=2" fills columns 1
            // and 2, column 0 stays null and later empty segments are skipped. Only the text
            // between the first and second '=' becomes the value.
            for(int i = 1; i < 100; i++){        
              String xml2 = returnSegment(set_parameters,",",i);
              if ((xml2 != null) && (xml2.equals("") == false)) {
                  parameter_array[0][i] = returnSegment(xml2,"=",1);
                  parameter_array[1][i] = returnSegment(xml2,"=",2);
                  System.out.println(".\tParam Code:\t" + parameter_array[0][i]);
                  System.out.println(".\tParam Value:\t" + parameter_array[1][i]);
              }
            }
        
            //Logging in to server
            createClaritySession();
        
            //Listing Jobs
            listClarityJobs();
            
        
            //Logging Out
            logoutClaritySession();    
            
        }
        
        //Prints help if neither argument is 'listjobs'
        if (! args[0].equals("listjobs") && ! args[1].equals("listjobs")) {
            // Runs only when neither argument is listjobs; if both are, both listing branches run.
            printHelp();
            printHelpEnd();                
        }
        
        // Mirror of the branch above with the XML file taken from args[1].
        if (args[0].equals("listjobs")) {
            System.out.println(".\tListing Jobs based on XML Definition.");
            //Initiating String Variables
            settings_file = args[1];
            clarity_url = processArgument(getSpecificProperties("clarity_url"));
            username = processArgument(getSpecificProperties("clarity_admin"));
            password = processArgument(getSpecificProperties("clarity_pwd"));
            job_name = processArgument(getSpecificProperties("job_name"));
            job_id = processArgument(getSpecificProperties("job_id"));
            String set_parameters = getSpecificProperties("job_parameters");
        
            //Showing parameters
            System.out.println(".\tURL:\t\t" + clarity_url);
            System.out.println(".\tUsername:\t" + username);
            System.out.println(".\tPassword: \t" + "********");
            System.out.println(".\tJob Name:\t" + job_name);
            System.out.println(".\tJob ID:\t\t" + job_id);
                        
            //Reading parameters and add to array
            for(int i = 1; i < 100; i++){        
              String xml2 = returnSegment(set_parameters,",",i);
              if ((xml2 != null) && (xml2.equals("") == false)) {
                  parameter_array[0][i] = returnSegment(xml2,"=",1);
                  parameter_array[1][i] = returnSegment(xml2,"=",2);
                  System.out.println(".\tParam Code:\t" + parameter_array[0][i]);
                  System.out.println(".\tParam Value:\t" + parameter_array[1][i]);
              }
            }
        
            //Logging in to server
            createClaritySession();
        
            //Listing Jobs
            listClarityJobs();
            
        
            //Logging Out
            logoutClaritySession();
            
        }                
    }    
    
    //Run XML Based Executable if only One argument
    if (args.length == 1) {
        // A lone help or listjobs is not treated as a file name; any other single argument is.
        if (args[0].equals("help") || args[0].equals("listjobs")) {
            printHelp();
            printHelpEnd();
        }
        else
        {
            System.out.println(".\tProcessing XML Based Executable.");
            //Initiating String Variables
            settings_file = args[0];
            clarity_url = processArgument(getSpecificProperties("clarity_url"));
            username = processArgument(getSpecificProperties("clarity_admin"));
            password = processArgument(getSpecificProperties("clarity_pwd"));
            job_name = processArgument(getSpecificProperties("job_name"));
            job_id = processArgument(getSpecificProperties("job_id"));
        
            //Showing parameters
            System.out.println(".\tURL:\t\t" + clarity_url);
            System.out.println(".\tUsername:\t" + username);
            System.out.println(".\tPassword: \t" + "********");
            System.out.println(".\tJob Name:\t" + job_name);
            System.out.println(".\tJob ID:\t\t" + job_id);
        
            //Reading parameters and add to array
            String set_parameters = getSpecificProperties("job_parameters");
            // Same comma and '=' parsing as in the two-argument mode, feeding postClarityJob.
            for(int i = 1; i < 100; i++){        
              String xml2 = returnSegment(set_parameters,",",i);
              if ((xml2 != null) && (xml2.equals("") == false)) {
                  parameter_array[0][i] = returnSegment(xml2,"=",1);
                  parameter_array[1][i] = returnSegment(xml2,"=",2);
                  System.out.println(".\tParam Code:\t" + parameter_array[0][i]);
                  System.out.println(".\tParam Value:\t" + parameter_array[1][i]);
              }
            }
        
            //Logging in to server
            createClaritySession();
        
            //Starting Clarity Job
            postClarityJob(parameter_array);
            
        
            //Logging Out
            logoutClaritySession();
        }
        
    }
    
    //If number of arguments is more then 4, run Argument Based Executable
    if (args.length > 4) {
        // Arguments 0 to 4 are fixed positions: host, user, password, job name, job id.
        System.out.println(".\tProcessing Argument Based Executable.");
        clarity_url = processArgument(args[0]);
        username = processArgument(args[1]);
        password = processArgument(args[2]);
        job_name = processArgument(args[3]);
        job_id = processArgument(args[4]);        
        
        //Showing parameters
        System.out.println(".\tURL:\t\t" + clarity_url);
        System.out.println(".\tUsername:\t" + username);
        System.out.println(".\tPassword: \t" + "********");
        System.out.println(".\tJob Name:\t" + job_name);
        System.out.println(".\tJob ID:\t\t" + job_id);
        
        //Reading parameters and add to array
        for (int i = 5; i < args.length; i++) {
            // Each code=value argument keeps its own argument index as column, so columns 0 to 4
            // stay null and are skipped by postClarityJob.
            parameter_array[0][i] = returnSegment(args[i],"=",1);
            parameter_array[1][i] = returnSegment(args[i],"=",2);
            System.out.println(".\tParam Code:\t" + parameter_array[0][i]);
            System.out.println(".\tParam Value:\t" + parameter_array[1][i]);
        }
        
        //Logging in to server
        createClaritySession();
        
        //Starting Clarity Job
        postClarityJob(parameter_array);
        
        //Logging Out
        logoutClaritySession();        
    }
    
    // Printed after every mode, including the help paths.
    System.out.println(".\tFinished. Thanks for using vendor.example CLS.");
    
    
}

//Processes Commands and encodes spaces in the string
    public static String processArgument (String arg_String ) {
    
    //Encoding spaces
    return processString(arg_String);
    
}

//Encodes a value that processArgument has processed, for a URL query or a form body
    public static String encodeArgument (String arg_String ) {
    
    //Undoing processArgument's %20, so that each reserved character is encoded once
    return URLEncoder.encode(arg_String.replace("%20", " "), StandardCharsets.UTF_8);
    
}


    //Prints Help Information
    public static void printHelp( ) {
        
        // Prints usage text for both the XML-based and the argument-based modes; main always
        // follows it with printHelpEnd.
        System.out.println(".\t---------------------- General Information ----------------------------");
        System.out.println(".\tExample CLarity Scheduler, Copyright (C) 2009 Example Vendor B.V.");
        System.out.println(".\tNo support included. Services can be purchased via support@vendor.example");
        System.out.println(".\tMore information can be found on www.vendor.example");
        System.out.println(".");
        System.out.println(".");
        System.out.println(".\tNeed more arguments. Please choose XML / Argument Based Execution:");
        System.out.println(".");
        System.out.println(".\t---------------------- XML Based Execution ----------------------------");
        System.out.println(".\tCommand: \"java tvCLS [your_xml_file.xml]\"");
        System.out.println(".\tXML Structure (for [your_xml_file.xml]):");
        System.out.println(".\t<properties>");
        System.out.println(".\t <clarity_url>server</clarity_url>");
        System.out.println(".\t <clarity_admin>admin</clarity_admin>");
        System.out.println(".\t <clarity_pwd>admin</clarity_pwd>");
        System.out.println(".\t <job_name>Delete Process Instance</job_name>");
        System.out.println(".\t <job_id>50420</job_id>");
        System.out.println(".\t <job_parameters>param_process_name=MyProcess</job_parameters>");
        System.out.println(".\t</properties>");
        System.out.println(".");
        System.out.println(".\tExample: java tvCLS runDeleteProcessInstanceJob.xml");
        System.out.println(".\tMultiple parameters can be added, separated by a comma.");                
        System.out.println(".");
        System.out.println(".\t---------------------- Argument Based Execution -----------------------");
        System.out.println(".\tCommand Structure:");
        System.out.println(".\tjava tvCLS [host:port] [username] [password] [your_job_name]");
        System.out.println(".\t[your_job_id] [parameter_name]=[value]");
        System.out.println(".\tThe [parameter_name]=[value] can be repeated multiple times. The para-");
        System.out.println(".\tmeters are in fixed order. If a string contains spaces, add quotes (\"\")");                
        System.out.println(".\tThe Job ID is the Clarity Job Id, as shown in the URL.");
        System.out.println(".");                
        System.out.println(".\tExample Command Structure:");
        System.out.println(".\t java tvCLS myserver:80 admin admin \"Delete Process Instance\"");
        System.out.println(".\t 50420 param_process_name=MyProcess param_process_status=BPM_PIS_DONE");
        System.out.println(".");
        System.out.println(".\t---------------------- Return Code Information ------------------------");
        System.out.println(".\tThis version does not give Return Codes. Contact support@vendor.example");
        System.out.println(".\tfor a version which gives Return Codes.");
        System.out.println(".");
        System.out.println(".\t---------------------- Other Information ------------------------------");
        System.out.println(".\tThis version has been tested on Clarity 8.1.x using Java 1.5 / 1.6.");        
        System.out.println(".\t java tvCLS help: Prints this help.");                
        System.out.println(".");
        System.out.println(".\tClarity is a Trademark of CA.");
            
            
    }

     //Prints end of help information
    public static void printHelpEnd( ) {
         // Closing banner, kept separate from printHelp and called right after it.
         System.out.println(".\t---------------------- End of tvCLS -----------------------------------");         
    }

}
