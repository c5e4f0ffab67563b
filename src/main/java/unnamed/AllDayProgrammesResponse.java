package unnamed;

/**
 * All of one channel's programmes today.
 */
public class AllDayProgrammesResponse extends ProgrammesResponse {
}
